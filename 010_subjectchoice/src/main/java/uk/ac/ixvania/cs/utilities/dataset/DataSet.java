/*
 * Reads a CSV file into memory as one list of strings per data row. Either constructor parses at
 * once through RFC 4180 rules with the first row taken as the header, so a DataSet is complete as
 * soon as it is built.
 */
package uk.ac.ixvania.cs.utilities.dataset;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/**
 * The records of a CSV file whose first row is a header.
 */
public class DataSet {

    private final List<List<String>> records = new ArrayList<>();

    public DataSet(final Path path) throws IOException {

        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            read(reader);
        }
    }

    /**
     * The reader is not closed here; its caller owns it, unlike the Path constructor, which opens
     * and closes its own.
     */
    public DataSet(final Reader reader) throws IOException {
        read(reader);
    }

    private void read(final Reader reader) throws IOException {

        // The header row is used for column names and is not stored, and blank lines are skipped.
        // A file with only a header gives no records.
        final CSVParser parser = CSVFormat.RFC4180.withFirstRecordAsHeader().withIgnoreEmptyLines().parse(reader);
        for (final CSVRecord record : parser) {
            final List<String> values = new ArrayList<>();
            // Every value is trimmed, so " F " and "F" come out the same.
            record.forEach(value -> values.add(value.trim()));
            records.add(values);
        }
    }

    public List<List<String>> getRecords() {
        // The internal list itself is returned, so changes made by a caller affect this DataSet.
        return records;
    }
}
