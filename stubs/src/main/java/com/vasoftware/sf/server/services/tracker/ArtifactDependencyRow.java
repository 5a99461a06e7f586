// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.types.ArtifactKey;

import java.io.Serializable;

/**
 * A dependency: the target (child) artifact depends on the origin (parent) artifact.
 */
public class ArtifactDependencyRow implements Serializable {
    private final ArtifactKey mOriginId;
    private final ArtifactKey mTargetId;
    private final String mDescription;

    public ArtifactDependencyRow(ArtifactKey originId, ArtifactKey targetId, String description) {
        mOriginId = originId;
        mTargetId = targetId;
        mDescription = description;
    }

    public ArtifactKey getOriginId() {
        return mOriginId;
    }

    public String getOriginTitle() {
        return ArtifactRow.titleOf(mOriginId);
    }

    public ArtifactKey getTargetId() {
        return mTargetId;
    }

    public String getTargetTitle() {
        return ArtifactRow.titleOf(mTargetId);
    }

    public String getDescription() {
        return mDescription;
    }
}
