/*
 * Reads a raw resource as text, line by line, and joins the lines with '\n'.
 */
package app.prirator;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class ResourceReader {

    public static String readRawResource(Context context, int id) throws IOException {

        InputStream inputStream = context.getResources().openRawResource(id);
        // No charset is given, so the bytes are decoded with the platform default charset.
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        String line;
        StringBuilder result = new StringBuilder();
        try {
            while ((line = reader.readLine()) != null) {
                // Every line, the last one included, gets a trailing '\n', so "a\nb" comes back as
                // "a\nb\n"; an empty resource gives "".
                result.append(line).append('\n');
            }
        } finally {
            // Closing the BufferedReader also closes the underlying stream, even when readLine
            // throws.
            reader.close();
        }
        return result.toString();
    }
}
