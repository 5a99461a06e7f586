// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.types.ValueMap;

/**
 * An artifact in a detailed list of one tracker: also the values of its flex fields.
 */
public class ArtifactDetailArrangedRow extends ArtifactDetailRow {
    public ArtifactDetailArrangedRow(ArtifactDO artifact) {
        super(artifact);
    }

    public ValueMap getFlexFields() {
        return artifact().getFlexFields();
    }
}
