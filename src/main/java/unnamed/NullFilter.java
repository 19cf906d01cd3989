/*
 * Processor registered under ImageFormatIds.DEFAULT whose process call leaves the editor
 * unchanged.
 */
package unnamed;

public class NullFilter extends BaseProcessor {

 
  public void process(ImageEditor editor) {
    // Do nothing  
  }
    
  public NullFilter(){
    super(ImageFormatIds.DEFAULT);
  }
          
}
