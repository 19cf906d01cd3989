package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** J0, J31: the texts come from the bundle; a key it lacks is shown marked, never as an empty text. */
class MessagesTest {

    @Test
    void aMissingKeyIsShownBetweenMarks() {
        Messages.reload();

        assertEquals("!no.such.key!", Messages.get("no.such.key"));
        assertEquals('!', Messages.getMessage("").charAt(0));
    }
}
