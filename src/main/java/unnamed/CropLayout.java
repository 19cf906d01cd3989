package unnamed;

import java.util.Map;

import solvazo.AppLogger;

/**
 * Represents the layout dimensions for rendering and cropping an image or
 * timelapse output to a specific target resolution or aspect ratio.
 * <p>
 * This class calculates all relevant dimensions for scaling, cropping, and padding
 * during the rendering process, taking into account the original image size,
 * user-selected target height, and target aspect ratio (if any). It ensures
 * correct alignment and snapping to standard aspect ratios.
 */
public class CropLayout {

    /** width of the source image. */
    private int sourceWidth = 0;
    /** height of the source image. */
    private int inputHeight = 0;

    /** aspect ratio of the source image. */
    private float sourceRatio = 0;

    private int scaledHeight = 0;
    private int scaledWidth = 0;
    private float actualRatio = 0;

    private int paddedWidth = 0;
    private int paddedHeight = 0;

    private int adjustedWidth = 0;
    private int adjustedHeight = 0;

    private float targetRatio = 0;

    private boolean scaled = false;

    public final float WIDESCREEN_RATIO = 16f / 9f;
    private static final int QUAD_ALIGN=4;
    private static final int EVEN_ALIGN=2;

    /**
     * Constructs a CropLayout instance with all needed dimensions for rendering.
     *
     * @param iMwidth      width of the original source image in pixels
     * @param iMheight     height of the original source image in pixels
     * @param videoHeight  desired output video height in pixels (may be 0)
     * @param ratio        target aspect ratio (width/height); 0 or less keeps the source ratio
     */
    public CropLayout(int iMwidth, int iMheight, int videoHeight, float ratio) {

        sourceWidth = iMwidth;  // source/original image width
        inputHeight = iMheight; // source/original image height

        // Determine if scaling should not be performed:
        // disable scaling if heights are equal or no scaling is requested (0),
        // or if input is portrait or square and its width equals desired height
        boolean noScale = iMheight == videoHeight || videoHeight <= 0 ||
                (iMwidth <= iMheight && iMwidth == videoHeight);

        scaled = ratio > 0;
        sourceRatio = snapToCommonRatio( (float) sourceWidth /  inputHeight);
        targetRatio = scaled ? snapToCommonRatio(ratio) : sourceRatio;

        // TARGET and INTERMEDIATE INDICES ----------------------------------------------------------------------------

        if (noScale) { // No scaling: intermediate equals original source
            scaledWidth = alignToFour(sourceWidth);
            scaledHeight = alignToTwo(inputHeight);
        } else {
            if (targetRatio >= 1) { // landscape or square

                scaledHeight = videoHeight; // set intermediate height to desired
                // Calculate width based on intermediate height and target ratio
                scaledWidth = (int) ((float) videoHeight * targetRatio);

            } else {// portrait

                scaledWidth = videoHeight; // set intermediate width to desired
                // Calculate height based on intermediate width and target ratio
                scaledHeight = (int) ((float) videoHeight / targetRatio);

            }
        }

        actualRatio = scaled ? snapToCommonRatio((float) scaledWidth / (float) scaledHeight) : sourceRatio;

        // Set default final dimensions to intermediate; if ratio is enforced, adjust final size

        adjustedWidth = scaledWidth;
        adjustedHeight = scaledHeight;

// ADJUSTED  INDICES ----------------------------------------------------------------------------
        if (ratioGreater(targetRatio, actualRatio)) {
             // target is wider: adjust height so that width:height == targetRatio
            adjustedHeight = (int) (scaledWidth / targetRatio);

        } else if (ratioLess(targetRatio, actualRatio)) {
            // target is taller: adjust width so that width:height == targetRatio
            adjustedWidth = (int) ((float) scaledHeight * targetRatio);

        }
        adjustedWidth=snapWithin4(adjustedWidth, scaledWidth);
        adjustedHeight=snapWithin4(adjustedHeight, scaledHeight);

// PADDED  INDICES ----------------------------------------------------------------------------
        if (ratioGreater(sourceRatio, targetRatio)) {
            // source is wider than target: widen the padded width
            paddedWidth = (int) ((float) adjustedHeight * sourceRatio);
            // adjustedHeight remains unchanged
            paddedHeight = adjustedHeight;
        } else if (ratioLess(sourceRatio, targetRatio)) {
            // source is taller than target: adjust paddedHeight
            paddedWidth = adjustedWidth;
            // adjustedWidth remains unchanged

            paddedHeight = (int) ((float) adjustedWidth / sourceRatio);
        } else {
            // Source and target ratios are equal: use final width/height
            paddedWidth = adjustedWidth;
            paddedHeight = adjustedHeight;
        }

        // SANITISE INDICES ----------------------------------------------------------------------------

        paddedWidth=snapWithin4(paddedWidth, adjustedWidth);
        paddedHeight=snapWithin4(paddedHeight, adjustedHeight);

        // Align widths to multiples of four and heights to even values
        adjustedWidth =alignToFour( adjustedWidth);
        adjustedHeight = alignToTwo(adjustedHeight);

        paddedWidth = alignToFour(paddedWidth);
        paddedHeight = alignToTwo(paddedHeight);

    }

    public static float snapToCommonRatio(float deviant) {
        deviant=snapTo(deviant,3.0f);
        deviant=snapTo(deviant,2.5f);
        deviant=snapTo(deviant,2);
        deviant=snapTo(deviant,1.7777778f);
        deviant=snapTo(deviant,1.5f);
        deviant=snapTo(deviant,1);
        deviant=snapTo(deviant,0.6666667f);
        deviant=snapTo(deviant,0.5625f);
        deviant=snapTo(deviant,0.5f);
        deviant=snapTo(deviant,0.4f);
        return deviant;


    }

    public static int alignToTwo(int value){
        return value/EVEN_ALIGN*EVEN_ALIGN;

    }

    public static int alignToFour(int value){
        return value/QUAD_ALIGN*QUAD_ALIGN;

    }



    public String describe() {String verb="";
        String strAspect=RenderUtils.aspectRatioName(getTargetRatio());
        verb = isScaled() ? "Cropped (" + strAspect +")": UmList.decodeString("");
        // Append the final output size to the description
        verb += " " + getAdjustedWidth() + "" + getAdjustedHeight();

        verb += " [CropX: " + horizontalCrop()+ ", CropY: " + getCropHeight()+"]";


        return verb;
    }

    /**
     * Prints detailed information about all layout stages to the debug log.
     * <p>
     * Shows dimensions and aspect ratios for the original source, intermediate
     * (scaled), final (cropped), and padded (canvas) sizes, along with the cropping offsets.
     */
    public void printReport() {
        // Debug/trace output of all computed layout values for inspection/logging
        AppLogger.debugMessage(UmList.decodeString(""));
        AppLogger.debugMessage(StringDecoder.decodeString(""));
        AppLogger.debugMessage("  width:  " + sourceWidth);
        AppLogger.debugMessage("  height: " + inputHeight);
        AppLogger.debugMessage(""+ RenderUtils.aspectRatioName(sourceRatio) +" "+sourceRatio);

       AppLogger.debugMessage(UmList.decodeString(""));
        AppLogger.debugMessage("  width:  " + scaledWidth);
        AppLogger.debugMessage("  height: " + scaledHeight);
        AppLogger.debugMessage(""+ RenderUtils.aspectRatioName(actualRatio) +" " +actualRatio);

        AppLogger.debugMessage(StringDecoder.decodeString(""));
        AppLogger.debugMessage("  width:  " + getAdjustedWidth());
        AppLogger.debugMessage("  height: " + getAdjustedHeight());
        AppLogger.debugMessage(""+ RenderUtils.aspectRatioName(targetRatio) +" "+targetRatio);

        AppLogger.debugMessage(UmList.decodeString(""));
        AppLogger.debugMessage("  width:  " + getPaddedWidth());
        AppLogger.debugMessage("  height: " + getPaddedHeight());

        AppLogger.debugMessage(StringDecoder.decodeString(""));
        AppLogger.debugMessage("  OffsetX: " + horizontalCrop()); // Horizontal crop offset (if any)
        AppLogger.debugMessage("  OffsetY: " + getCropHeight()); // Vertical crop offset (if any)
    }


    /** how many pixels to crop in x direction. */
    public int horizontalCrop() {
        return getPaddedWidth() - getAdjustedWidth();
    }

    public String cropOffsetText(int procent){
        return horizontalCropForPercent(procent) + ":" + percentOfCropHeight(procent);
    }

    /** how many pixels to crop in y direction. */
    public int getCropHeight() {
        return getPaddedHeight() - getAdjustedHeight();
    }


    public static boolean ratioLess(float rA, float rB) {
        return (int) (rA * 100f) < (int) (rB * 100f);
    }

    public static boolean ratioGreater(float rA, float rB) {
        return (int) (rA * 100f) > (int) (rB * 100f);
    }

    public static boolean ratioEquals(float rA, float rB) {
        return (int) (rA * 100f) == (int) (rB * 100f);
    }

    public int getAdjustedWidth() {
        return adjustedWidth;
    }

    public int getAdjustedHeight() {
        return adjustedHeight;
    }

    public int percentOfCropHeight(int quantile){
        return (int) (getCropHeight() * (quantile / 100f));
    }

    public int horizontalCropForPercent(int quantile){
        return (int) (horizontalCrop() * (quantile / 100f));
    }

    public int getSourceHeight() {
        return inputHeight;
    }
    public int getSourceWidth() {
        return sourceWidth;
    }

    public int getScaledHeight() {
        return scaledHeight;
    }

    public int getScaledWidth() {
        return scaledWidth;
    }

    public int getPaddedHeight() {
        return paddedHeight;
    }

    public int getPaddedWidth() {
        return paddedWidth;
    }

    public boolean isScaled() {
      return scaled;
    }

    public float getTargetRatio() {
        return targetRatio;
    }

    public String cropFilter(int quantile){
    String comma=",";
       return comma+
               "crop="+ getAdjustedWidth()+":"+ getAdjustedHeight()+":"+ horizontalCropForPercent(quantile)+":"+ percentOfCropHeight(quantile);

   }

    public float sourceAspectRatio() {
          return (float) getSourceWidth() / getSourceHeight();
      }

    public static void validate(CropLayout layout) throws Exception{
        if(layout.horizontalCrop()<0||layout.getCropHeight()<0){
            throw
            new Exception(StringDecoder.decodeString(""));
        }
        if(layout.getScaledWidth()>layout.getAdjustedWidth()
                &&layout.getScaledHeight()>layout.getAdjustedHeight()){
            throw
            new Exception(UmList.decodeString(""));
        }
        if(layout.horizontalCrop()!=0&&layout.getCropHeight()!=0){
            throw
            new Exception(StringDecoder.decodeString(""));
        }
    }

    /**
     * If the value differs from the ratio by at most one percent,
     * it is snapped to the ratio's value.
     * @param value the potentially deviant value
     * @param ratio The value to snap to
     */
    public static float snapTo(float value, float ratio) {
        if (value >= 0.99 * ratio && value <= 1.01 * ratio) {
            return ratio;
        } else
            return value;
    }

    /**
     * If the value differs from the target by at most 4,
     * it is snapped to target
     * @param value the potentially deviant value
     * @param target The value to snap to
     */
    public static int snapWithin4(int value, int target) {
        if(Math.abs(value-target)<=QUAD_ALIGN)return target;
        else return value;

    }

    public static void runSelfTest(){
        CropLayout a=null;

        int[] vhs={720,1080,1728,2160,2304,3240,4320};
        long init=0;
        Map.Entry[] aCs=RenderUtils.aspectRatios.entrySet()
                        .toArray(new Map.Entry[0]);
        try{
            for(Map.Entry entry:aCs){
                float ar=(Float)entry.getValue();
                for(int i=1000;i<10000;i++){
                    for(int j=1000;j<10000;j++){
                        if((i*j)%100000==0)
                            AppLogger.debugMessage("tested: "+(i*j));
                        a=new CropLayout(i,j,j,ar); validate(a);init++;
                        for(int vh:vhs){
                            a=new CropLayout(i,j,vh,ar);validate(a);init++;
                        }
                    }
                }
            }
            AppLogger.debugMessage("Successfully tested "+init+" combinations.");

        }catch (Exception e){
            AppLogger.logLine("Testing error: "+e.getMessage());
            a.printReport();
        }

    }

    // XORs the characters from the end with two alternating keys
    public static String decode(Object o) {
        String s=(String) o;
        int spareKey=(3 ^ 5) << 3 ^ 5;
        int length=s.length();
        char[] cs=new char[length];
        int secondKey=(2 ^ 5) << 4 ^ 3 << 1;
        int firstKey=(2 ^ 5) << 4 ^ 5 << 1;
        int pos=length-1;
        while(pos>=0){
            cs[pos]=(char) (s.charAt(pos) ^ firstKey);
            pos--;
            if(pos<0){
                break;
            }
            cs[pos]=(char) (s.charAt(pos) ^ secondKey);
            pos--;
        }
        return new String(cs);
    }

 public static String xorText(String text) {
  return text;
 }
}
