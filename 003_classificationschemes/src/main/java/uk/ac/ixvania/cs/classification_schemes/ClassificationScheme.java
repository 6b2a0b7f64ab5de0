package uk.ac.ixvania.cs.classification_schemes;

import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * Provides the results of a classification scheme.
 */
public interface ClassificationScheme<ClassificationType extends Classification> extends Supplier<Stream<ClassificationType>> {}
