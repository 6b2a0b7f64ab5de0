/*
 * Static file helpers used when results are written and cleared. They create missing parent
 * folders and empty files, delete a folder tree depth-first, and read a stream to its end.
 */
package uk.ac.ixvania.cs.utilities;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

public final class FileManipulation {

    private FileManipulation() {
    }

    public static void createParentDirectoryIfDoesNotExist(final Path path) throws IOException {

        // Making the path absolute first gives a bare file name, such as "a.txt", the working
        // directory as its parent instead of null.
        final Path parent = path.toAbsolutePath().getParent();
        if (parent != null) {
            Files.createDirectories(parent);
        }
    }

    /**
     * Creates the file, and any missing directories above it.
     */
    public static void createFileIfDoesNotExist(final Path path) throws IOException {

        createParentDirectoryIfDoesNotExist(path);
        // An existing file is kept as it is, so calling this on a file with answers does not empty
        // it.
        if (!Files.exists(path)) {
            Files.createFile(path);
        }
    }

    /**
     * Deletes the directory with everything in it; a directory that does not exist is left alone.
     */
    public static void deleteDirectory(final Path directory) throws IOException {

        // Returning early makes deleting an absent folder a no-op instead of letting Files.walk
        // throw.
        if (!Files.exists(directory)) {
            return;
        }
        // Closing the walk stream releases the directory handles it holds open.
        try (Stream<Path> paths = Files.walk(directory)) {
            // Reverse path order puts every entry before the folder that holds it, for example
            // a/b/c.txt before a/b before a. Each folder is then empty when it is deleted.
            for (final Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(path);
            }
        }
    }

    public static byte[] readAllBytes(final InputStream input_stream) throws IOException {
        return input_stream.readAllBytes();
    }
}
