package feature.adjustments;

/**
 * Handles the data lines of one section of an adjustments response.
 */
interface ResponseParser {
   void handle( String line );
}
