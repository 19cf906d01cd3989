/*
 * Describes one render output setup: encoder, vertical resolution, quality, frame rate, speed,
 * subsampling, range and gamut codes, a name, and an ID built from the encoded creation time.
 * Static label helpers turn numeric codes and speed factors into text from the label bundles, and
 * the instance getters pass their own fields to them. toString, toEncodedString and toJson give
 * space-separated, encoded and JSON forms of a preset. The single-argument setters under the
 * older-file comment forward to the current fields.
 */
package solvazo.settings;

import unnamed.JsonMapper;
import unnamed.JsonBuilder;
import unnamed.LabelBundle;
import unnamed.LabelText;
import unnamed.TextCodec;

public class RenderPreset {
    private String name = "";
    private String encoder ="";
    private int outputResV = 1080;
    private int outputQuality =1;
    private String frameRate = "";
    private float speed = 1.0f;
    private String subSampling = "";
    private int videoRange=0;
    private int gamut = 0;
    /**
     * These four are only written through their setters; the copy constructor and toString leave
     * them out.
     */
    private int width;
    private String fileName = "";
    private int bitrate;
    private float aspectRatio;

    public void setSubSampling(String subSampling) {
        this.subSampling = subSampling;
    }

    public void setFrameRate(String r){
        frameRate = r;
    };

    public String getFrameRate(){
        return frameRate;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Set by both constructors through generateId; setID can replace it afterwards.
     */
    private String ID;
    public String getID() {
        return ID;
    }
    public void setID(String s){
        ID=s;
    }

    @Override
    public String toString(){
        // Joins nine fields with single spaces in a fixed order; width, fileName, bitrate,
        // aspectRatio and ID are not included.
        return name+" "+encoder+" "+outputResV+" "+outputQuality+" "+frameRate+" "+speed+" "+subSampling+" "+videoRange+" "+gamut;
    }

    public String toEncodedString(){
        // Passes the same space-separated text through TextCodec, so it carries only the fields
        // toString lists.
        return TextCodec.encode(this.toString());
    }

    public String toJson(){
        JsonMapper mapper = new JsonBuilder().configure().build();
        String j = mapper.toJson(this);
        return j;
    }

    /**
     * Copies the nine fields toString lists but not width, fileName, bitrate or aspectRatio. It
     * takes a new ID instead of the source's, so the copy counts as a separate preset.
     */
    public RenderPreset(RenderPreset source){
        ID=generateId();
        ID=generateId();
        this.name = source.name;
        this.encoder = source.encoder;
        this.outputResV = source.outputResV;
        this.outputQuality = source.outputQuality;
        this.frameRate = source.frameRate;
        this.speed = source.speed;
        this.subSampling= source.subSampling;
        this.videoRange = source.videoRange;
        this.gamut = source.gamut;
    }

    public RenderPreset(){
        ID=generateId();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEncoder() {
        return encoder;
    }

    public void setEncoder(String encoder) {
        this.encoder = encoder;
    }

    public int getOutputResV() {
        return outputResV;
    }

    public void setOutputResV(int outputResV) {
        this.outputResV = outputResV;
    }

    public int getOutputQuality() {
        return outputQuality;
    }

    public void setOutputQuality(int quality){
        this.outputQuality=quality;
    }

    // The older settings file's render values, read by SolvaZoMain.migrateSettings.
    public void setHeight(int height) {
        setOutputResV(height);
    }

    public void setCodec(String codec) {
        setEncoder(codec);
    }

    public void setQuality(int quality) {
        setOutputQuality(quality);
    }

    public void setPreset(String preset) {
        setName(preset);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getSubSampling() {
        return subSampling;
    }

    public void setSpeed(float speedFactor){
        this.speed=speedFactor;
    }

    public String getGamutLabel(){
        return gamutLabel(this.gamut);
    }

    public String getGamutDescription(){
        return gamutDescription(this.gamut);
    }

    public int getGamut() {
        return gamut;
    }

    public void setGamut(int gamut) {
        this.gamut = gamut;
    }

    public String getVideoRangeLabel(){
        return videoRangeLabel(this.videoRange);
    }

    public void setVideoRange(int videoRange){
        this.videoRange=videoRange;
    }

    public int getVideoRange() {
        return videoRange;
    }

    public String getOutputQualityLabel(){
        return outputQualityLabel(this.outputQuality);
    }

    public String getSpeedLabel(){
        return speedToLabel(this.speed);
    }

    public static String outputQualityLabel(int qi){
        // Codes 0, 1, 3, 4 and 5 have their own labels; 2 and any other value fall through to the
        // default label.
        switch (qi){
            case 0 : return LabelBundle.get("");
            case 1 : return LabelText.get("");
            case 3 : return LabelBundle.get("");
            case 4 : return LabelText.get("");
            case 5 : return LabelBundle.get("");
            default : return LabelText.get("");
        }
    }

    public static String videoRangeLabel(int vr){
        // Only code 1 picks the first label; every other value, 0 and negatives included, gets the
        // second.
        return vr==1? LabelBundle.get(""):LabelText.get("");
    }

    public static String gamutLabel(int gamut){
        return gamut==1? LabelBundle.get(""): LabelText.get("");
    }

    public static String gamutDescription(int gamut){
        // Only gamut 1 has a description; every other value yields an empty string.
        return gamut==1? LabelText.get(""): "";
    }

    public static String speedToLabel(float speedFactor){
        // Exact float equality works because the factors from 1/16 to 16 are powers of two and
        // stored exactly. Any other factor, 1 included, matches none and returns an empty string.
        if (speedFactor==1/16f) return LabelBundle.get("");
        if (speedFactor==1/8f) return LabelText.get("");
        if (speedFactor==1/4f) return LabelBundle.get("");
        if (speedFactor==1/2f) return LabelText.get("");;
        if (speedFactor==2) return LabelBundle.get("");
        if (speedFactor==4) return LabelText.get("");
        if (speedFactor==8) return LabelBundle.get("");
        if (speedFactor==16) return LabelText.get("");
        return "";
    }

    public String generateId(){
        // Encodes the current time in milliseconds as decimal text, so two presets created within
        // the same millisecond get equal IDs.
        return TextCodec.encode(System.currentTimeMillis()+"");
    }

    // XORs the characters from the end backwards, alternating between two masks
    public static String xorSwapChars(Object o){
        // The cast throws ClassCastException if the argument is not a String.
        String a = (String) o;

        int length = a.length();
        char answer[] = new char[length];

        byte  mask1=5 << 3;
        // 5 << 3 is 40, and 40 ^ 5 makes mask1 45; mask2 is 2 << 3 = 16.
        mask1 = (byte) (mask1 ^ 5);

        byte  mask2=2 << 3;

        // The last character always takes 45; for length 3, indices 2 and 0 use 45 and index 1
        // uses 16. Applying the method again to a result of the same length restores the input,
        // since each position keeps its mask.
        for (int p=length-1; p>=0; ) {
            answer[p] = (char) (a.charAt(p--) ^ mask1);
            if (p<0) break;
            answer[p] = (char) (a.charAt(p--) ^ mask2);
        }
        return new String(answer);
    }

    public static String decode(Object text) {
        // Returns the argument cast to String, unchanged; decodeString below does the same.
        return (String) text;
    }

    public static String decodeString(Object text) {
        return (String) text;
    }
}
