package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A ray of space: its origin (the vector itself) and its unit direction.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Ray extends Engine {

    @XmlElement(required = true)
    public Engine direction;

    /** Builds the ray from the origin along the direction given (normalized here). */
    public Ray(Group origin, Group direction) {
        super(origin);
        // Normalized so that pointAt distances are measured in the direction's unit length.
        this.direction = new Engine(direction).normalize();
    }

    /** @return the point at the distance given from the origin along the ray */
    public Engine pointAt(float distance) {
        return plus(direction.clampTo(distance));
    }
}
