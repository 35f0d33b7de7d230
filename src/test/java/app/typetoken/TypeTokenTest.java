/*
 * Tests that TypeToken captures a generic type from an anonymous subclass, that equality follows
 * the type rather than the subclass, and that a raw subclass is refused.
 */
package app.typetoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;
import java.util.Set;

import org.junit.Test;

public class TypeTokenTest {

    @Test
    public void capturesTheGenericTypeAtRunTime() {
        TypeToken<List<String>> token = new TypeToken<List<String>>() {};
        assertEquals(List.class, token.rawType);
        // This token is built from the captured Type rather than by subclassing, yet it is equal
        // and has the same hash, so equality rests on the type alone.
        TypeToken<List<String>> same = new TypeToken<>(token.type);
        assertEquals(same, token);
        assertEquals(same.hashCode(), token.hashCode());
        assertEquals("java.util.List<java.lang.String>", token.toString());
        assertNotEquals(new TypeToken<List<Integer>>() {}, token);
        assertNotEquals(new TypeToken<Set<String>>() {}, token);
    }

    @Test
    public void rawSubclassIsRefused() {
        RuntimeException e = assertThrows(RuntimeException.class, () -> new TypeToken() {});
        assertEquals("Missing type parameter.", e.getMessage());
    }
}
