/*
 * Reads the bundled HISCO CSV resource and supplies its rows as a lazy stream of
 * HiscoClassification objects. Each call to get opens a fresh parser and reader, so the scheme can
 * be streamed more than once. Each returned stream should be closed to release its reader.
 */
package uk.ac.ixvania.cs.classification_schemes.hisco;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

import uk.ac.ixvania.cs.classification_schemes.ClassificationScheme;

public class HiscoScheme implements ClassificationScheme<HiscoClassification> {

    private static final String HISCOMICRO11_CSV = "hiscomicro11.csv";

    @Override
    public Stream<HiscoClassification> get() {
        try {
            // The RFC4180 format is used without header handling, so every row, the first
            // included, becomes a classification.
            CSVParser parser = new CSVParser(getHiscoCsvReader(), CSVFormat.RFC4180);
            // Records are parsed lazily as the stream is consumed, so problems in later rows
            // surface then, not here. Closing the stream closes the parser and its reader.
            Stream<CSVRecord> record_stream = StreamSupport.stream(parser.spliterator(), false);
            return record_stream.map(this::toHiscoCode).onClose(() -> {
                try {
                    parser.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Maps fields by position: columns 0, 1, 3, 4, 5 and 6 fill the fields, and column 2 is not
     * read. A row with fewer than seven fields makes record.get throw.
     */
    private HiscoClassification toHiscoCode(CSVRecord record) {

        HiscoClassification classification = new HiscoClassification();
        classification.setUnit(record.get(0));
        classification.setCode(record.get(1));
        classification.setName(record.get(3));
        classification.setClassNumber(record.get(4));
        classification.setClassLabel(record.get(5));
        classification.setDescription(record.get(6));

        return classification;
    }

    private InputStreamReader getHiscoCsvReader() {
        // The resource name resolves relative to this class's package, and bytes are decoded with
        // the platform default charset.
        return new InputStreamReader(getClass().getResourceAsStream(HISCOMICRO11_CSV));
    }

}
