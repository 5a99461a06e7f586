// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filestorage;

import com.galroto.ctf.common.util.GuidGenerator;
import com.vasoftware.sf.server.types.GuidKey;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Files kept in a temporary directory, each under its id. A temporary file (an upload) becomes a
 * stored file when it is copied.
 */
public class RawFileStorage {
    private final File mDirectory;

    RawFileStorage() {
        try {
            mDirectory = Files.createTempDirectory("stand-in-files").toFile();
        } catch (IOException e) {
            throw new IllegalStateException("No directory for files", e);
        }
        mDirectory.deleteOnExit();
    }

    private File file(GuidKey fileKey) {
        return new File(mDirectory, fileKey.getGuid());
    }

    private File existingFile(GuidKey fileKey) throws FileNotFoundException {
        File file = fileKey == null ? null : file(fileKey);
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException("No file " + fileKey);
        }
        return file;
    }

    public GuidKey storeInputStream(InputStream in) throws IOException {
        GuidKey fileKey = new GuidKey(GuidGenerator.newGuid());
        Files.copy(in, file(fileKey).toPath());
        file(fileKey).deleteOnExit();
        return fileKey;
    }

    public GuidKey storeTempInputStream(InputStream in) throws IOException {
        return storeInputStream(in);
    }

    public GuidKey storeTextFile(String text) throws IOException {
        return storeInputStream(new ByteArrayInputStream(text.getBytes(Charset.forName("utf-8"))));
    }

    public void appendToTempFile(GuidKey fileKey, byte[] data) throws IOException {
        OutputStream out = new FileOutputStream(existingFile(fileKey), true);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    public GuidKey copyTempFile(GuidKey fileKey) throws IOException {
        GuidKey copyKey = new GuidKey(GuidGenerator.newGuid());
        Files.copy(existingFile(fileKey).toPath(), file(copyKey).toPath(), StandardCopyOption.COPY_ATTRIBUTES);
        file(copyKey).deleteOnExit();
        return copyKey;
    }

    public void deleteTempFile(GuidKey fileKey) throws IOException {
        Files.deleteIfExists(file(fileKey).toPath());
    }

    public long getFileSize(GuidKey fileKey) throws FileNotFoundException {
        return existingFile(fileKey).length();
    }

    public String getFileText(GuidKey fileKey, String encoding) throws IOException {
        return new String(Files.readAllBytes(existingFile(fileKey).toPath()), encoding);
    }

    public File fetchStoredFile(GuidKey fileKey) throws FileNotFoundException {
        return existingFile(fileKey);
    }

    /**
     * Up to length bytes from the offset on; fewer at the end of the file.
     */
    public byte[] read(GuidKey fileKey, int offset, int length) throws IOException {
        RandomAccessFile file = new RandomAccessFile(existingFile(fileKey), "r");
        try {
            int available = (int) Math.max(0, Math.min(length, file.length() - offset));
            byte[] data = new byte[available];
            file.seek(offset);
            file.readFully(data);
            return data;
        } finally {
            file.close();
        }
    }

    public void deleteStoredFile(GuidKey fileKey) throws FileNotFoundException {
        existingFile(fileKey).delete();
    }
}
