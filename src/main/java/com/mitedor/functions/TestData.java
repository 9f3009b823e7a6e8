/*
 * Loads a word list once, when the class initialises, from a classpath resource beside this class,
 * reading one word per line. It exposes the words as a read-only list.
 */
package com.mitedor.functions;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class TestData {
    
    public static final List<String> COMMON_WORDS = X_loadWords("test data/100 common words.txt");

    private TestData(){}

    private static List<String> X_loadWords(String path) {
        
        BufferedReader r = null;
        try {
            // The resource name is resolved relative to this class's package.
            InputStream resourceAsStream = TestData.class.getResourceAsStream("100 common words.txt");
            r = new BufferedReader( new InputStreamReader(resourceAsStream) );
            List<String> temp = new ArrayList<String>();
            String word;
            while ((word = r.readLine()) != null) {
                temp.add(word);
            }
            // The list is unmodifiable, so callers that share it across threads cannot change it.
            return Collections.unmodifiableList(temp);
        } catch (FileNotFoundException e) {
            // A read failure becomes an AssertionError, which aborts initialisation of TestData so
            // the class cannot be used.
            throw new AssertionError(e);
        } catch (IOException e) {
           throw new AssertionError(e);
        } finally {
            if (r != null) {
                try {
                    r.close();
                }
                catch (IOException ignored) {}
            }
        }
        
    }
}
