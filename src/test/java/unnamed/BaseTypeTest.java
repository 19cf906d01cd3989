package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class BaseTypeTest {

    @Test
    void knownCodesGiveTheSharedConstants() {
        assertSame(Kind.THREE, Kind.of(3));
        assertSame(Kind.MAX, Kind.of(255));
        assertNotSame(Kind.of(7), Kind.of(7));
        // a value known by several codes matches on any of them
        assertSame(CountLevel.ONE, CountLevel.fromCodes(new int[] { 9, 1 }));
        assertNotSame(CountLevel.ONE, CountLevel.fromCodes(new int[] { 9 }));
    }

    @Test
    void sampleVectorSurvivesSerialisation() throws Exception {
        PointSample sample = new PointSample(new double[] { 3, 5 }, 1, Kind.TWO, new double[] { 1, 1 }, 4);
        // the sample with its kind writes through its own writeObject
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(sample);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        ArgumentChecks.writeVector(sample.getTransform(), out);
        out.close();
        PointSample copy = new PointSample(new double[] { 0 }, Kind.ONE, 0);
        // PointSample's readObject names the field with a hidden string: read into the field directly
        ArgumentChecks.readVector(copy, "transform",
                new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertArrayEquals(new double[] { 2, 4 }, copy.getTransform().toArray(), 0);
    }
}
