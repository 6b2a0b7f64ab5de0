package uk.ac.ixvania.cs.nds.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Properties kept in a file: read from it when created, written back to it on every change.
 */
public class PropertiesWrapper {

    private final File file;
    private final Properties properties = new Properties();

    public PropertiesWrapper(final File file) throws IOException {

        this.file = file;
        if (file.exists()) {
            try (InputStream input_stream = new FileInputStream(file)) {
                properties.load(input_stream);
            }
        }
    }

    /**
     * @return the value, or null if the key has none
     */
    public String getProperty(final String key) {
        return properties.getProperty(key);
    }

    public void setProperty(final String key, final String value) throws IOException {

        properties.setProperty(key, value);
        try (OutputStream output_stream = new FileOutputStream(file)) {
            properties.store(output_stream, null);
        }
    }
}
