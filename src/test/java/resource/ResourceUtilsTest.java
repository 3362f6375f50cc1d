/*
 * Checks that reading bytes or an image from a missing resource path returns null.
 */
package resource;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ResourceUtilsTest {

    @Test
    public void aMissingResourceReadsAsNull() {
        assertNull(ResourceUtils.readBytes("/none"));
        assertNull(ResourceUtils.loadImage("/none"));
    }
}
