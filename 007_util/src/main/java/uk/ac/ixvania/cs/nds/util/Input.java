package uk.ac.ixvania.cs.nds.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

/**
 * Answers typed on standard input, each after a prompt.
 */
public final class Input {

    private static InputStream source;
    private static BufferedReader reader;

    private Input() {
    }

    /**
     * @return the next line typed
     * @throws IllegalStateException if standard input has ended
     */
    public static synchronized String readLine(final String prompt) {

        System.out.print(prompt);
        System.out.flush();
        if (source != System.in) {
            source = System.in;
            reader = new BufferedReader(new InputStreamReader(source));
        }
        try {
            final String line = reader.readLine();
            if (line == null) {
                throw new IllegalStateException("standard input ended before: " + prompt);
            }
            return line;

        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Asks until a whole number is typed.
     */
    public static int readInt(final String prompt) {

        while (true) {
            final String line = readLine(prompt).trim();
            try {
                return Integer.parseInt(line);
            } catch (final NumberFormatException e) {
                System.out.println("not a whole number: " + line);
            }
        }
    }
}
