/*
 * Short-valued codes plus accessors for eight properties, alpha through theta, that each take
 * either a short or a boolean, and two double-valued properties.
 */
package unnamed;

public interface Constants {

	short CODE_31 = 31;

	short CODE_8 = 8;

	short CODE_29 = 29;

	short CODE_17 = 17;

	short CODE_37 = 37;

	short CODE_11 = 11;

	short CODE_53 = 53;

	short CODE_20 = 20;

	short CODE_12 = 12;

	short CODE_27 = 27;

	short CODE_30 = 30;

	short CODE_55 = 55;

	short CODE_14 = 14;

	short CODE_75 = 75;

	short CODE_1 = 1;

	short CODE_60 = 60;

	short CODE_3 = 3;

	short CODE_15 = 15;

	short CODE_9 = 9;

	short CODE_10 = 10;

	short CODE_2 = 2;

	short CODE_19 = 19;

	short CODE_77 = 77;

	short CODE_16 = 16;

	/**
	 * Same value as CODE_28_B, so code that maps values back to names cannot tell the two apart.
	 */
	short CODE_28_A = 28;

	short CODE_7 = 7;

	short CODE_6 = 6;

	short CODE_13 = 13;

	short CODE_28_B = 28;

	short CODE_5 = 5;

	short CODE_18 = 18;

	short CODE_4 = 4;

    /**
     * Setters are overloaded on boolean and short; an int argument such as setAlpha(1) matches
     * neither overload, so callers must cast, as in setAlpha((short) 1).
     */
    void setAlpha( boolean alpha );

    short getAlpha();

	boolean isAlphaSet();

    /**
     * Scale and weight are the only double-valued properties here, each with a plain getter and
     * setter pair.
     */
    double getScale();

    void setAlpha( short alpha );

    boolean isBetaSet();

    void setBeta( boolean beta );

    void setBeta( short beta );

    boolean isGammaSet();

    boolean isDelta();

    void setGamma( short gamma );

    void setGamma( boolean gamma );

    void setDelta( boolean delta );

    short getBeta();

    boolean isEpsilon();

    boolean isZetaSet();

    short getGamma();

    short getDeltaValue();

    void setDelta( short delta );

    void setEpsilon( boolean epsilon );

    void setScale( double scale );

    double getWeight();

    void setEpsilon( short epsilon );

    short getEpsilon();

    void setWeight( double weight );

    boolean isEta();

    void setZeta( short zeta );

    short getZeta();

    void setEta( short eta );

    void setZeta( boolean zeta );

    short getEtaValue();

    short getThetaValue();

    void setEta( boolean eta );

    void setTheta( boolean theta );

    void setTheta( short theta );

    boolean isThetaSet();
}
