/*
 * Reads image metadata from a segmented stream without decoding pixels: every segment query runs a
 * JpegSegmentReader over the source with a visitor that either collects segments by marker code or
 * sets a flag. findSegments delegates to collectSegments, whose MarkerListener gets this filter so
 * code matching can go through matches and containsId, and the typed readers then cast the
 * collected segments to marker classes. readMetadata combines the first frame header with density
 * data from a separate segment or, failing that, with resolution tags from readDocumentParams,
 * which builds on readProfile and readThumbnail. decodeImage always throws.
 */
package unnamed;

import com.twelvemonkeys.planted.CollectionUtil;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarkerFilter extends ImageFormatReader implements MarkerConstants,TiffTagConstants{

	public static final String[] EXTENSIONS={"",com.drew.lang.AuX.l("")};
		private static final String EMPTY_STRING="";
	public static final boolean ENABLED=true;

			/**
			 * Keeps elements of a whose code, boxed as an Integer, is found by List.contains in b,
			 * so b must hold Integer objects for anything to match; the order of a is kept.
			 */
			private ArrayList filterByIds
(ArrayList a,List b)
{
ArrayList answer=new ArrayList();
for(int i=0;i<a.size();i++){
WideCharName c=(WideCharName)a.get(i);
Integer d=new Integer(c.code);
if(b.contains(d)){
answer.add(c);
}
}
return answer;
}
			public Describable2 readDocumentParams
(NamedStreamSource source,Map c)
throws ConfigException,IOException
{
EntryList b=readProperties(source,c);
SortedEntryPanel thumb=readThumbnail(source,c);
// Null is returned only when both parts are missing; if just one is present, a CompositeImage is
// still built with the other left null.
if(null==b&&null==thumb){
return null;
}
CompositeImage answer=new CompositeImage(thumb,b);
return answer;
}
			public boolean isCompatible
(File dir,File f,byte[] buf)
{
// Reports incompatible for every directory, file and byte buffer.
return false;
}
			public boolean hasUsableData
(NamedStreamSource source)
throws ConfigException,IOException
{
// A one-element array lets the visitor set the result from inside readSegments; it stays false if
// no segment sets it.
final boolean[]a={false};
MarkerSource b=new UsableDataVisitor(this,a);
new JpegSegmentReader().readSegments(source,b);
return a[0];
}
			private ArrayList filterValid
(ArrayList a)
{
ArrayList answer=new ArrayList();
for(int i=0;i<a.size();i++){
ByteBlockDump b=(ByteBlockDump)a.get(i);
if(isValidSegment(b)){
answer.add(b);
}
}
return answer;
}
      public static boolean isValidSegment
(ByteBlockDump a)
{
// Validity is decided by hasSignature against SEGMENT_IDENTIFIER; filterValid relies on this to
// drop segments of the same code that lack the signature.
return hasSignature(a.data,SEGMENT_IDENTIFIER);
}
			public String getFormatName()
{
return "";
}
			public final BufferedImage decodeImage
(NamedStreamSource f,Map m)
throws ConfigException,IOException
{
// Pixel decoding is not supported by this reader, so every call ends in a ConfigException.
throw new ConfigException(com.drew.lang.AuX.l(""));
}
			public boolean printInfo
(PrintWriter out,NamedStreamSource file)
throws ConfigException,IOException
{
out.println(com.drew.lang.AuX.l(""));
// Metadata is read before any segment is listed, and a null result ends the dump early with false.
Metadata2 meta=readMetadata(file);
if(meta==null){
return false;
}
meta.dump(out,"");
out.println("");
String bytesText="";
// A null id array makes containsId accept every code, so all segments are listed in stream order.
ArrayList segs=findSegments(file,null,false);
if(segs==null){
throw new ConfigException(CollectionUtil.l(""));
}
for(int i=0;i<segs.size();i++){
WideCharName seg=(WideCharName)segs.get(i);
NumberFormat formatter=NumberFormat.getIntegerInstance();
bytesText=formatter.format(seg.size);
out.println(i+com.drew.lang.AuX.l("")+Integer.toHexString(seg.code)+CollectionUtil.l("")+""+seg.describe()+com.drew.lang.AuX.l("")+bytesText+CollectionUtil.l(""));
seg.writeTo(out);
}
out.println("");
return true;
}
			public Dimension getSizeFromSource
(NamedStreamSource source,Map p)
throws ConfigException,IOException
{
// These are the same frame-header codes used in readMetadata, searched with stopAtOneResult true;
// zero results or more than one are errors, and the width and height come from the header's flags
// and minorVersion fields.
ArrayList segs=findSegments(source,new int[]{65472,65473,65474,65475,65477,65478,65479,65481,65482,65483,65485,65486,65487},true);
if(segs==null||segs.size()<1){
throw new ConfigException(com.drew.lang.AuX.l(""));
}
if(segs.size()>1){
throw new ConfigException(CollectionUtil.l(""));
}
FrameMarker header=(FrameMarker)segs.get(0);
return new Dimension(header.flags,header.minorVersion);
}
			public SortedEntryPanel readThumbnail
(NamedStreamSource source,Map p)
throws ConfigException,IOException
{
ArrayList segs=findSegments(source,new int[]{65517},false);
if(segs==null||segs.size()<1){
return null;
}
DataSection answer=null;
for(int i=0;i<segs.size();i++){
SofMarker marker=(SofMarker)segs.get(i);
DataSection thumb=marker.parse
(p);
// A non-null parsed section that follows an earlier non-null one is rejected as an error.
if(thumb!=null&&answer!=null){
throw new ConfigException(CollectionUtil.l(""));
}
answer=thumb;
}
if(null==answer){
return null;
}
return new SortedEntryPanel(answer);
}
			public byte[]readProfile
(NamedStreamSource source)
throws ConfigException,IOException
{
ArrayList segs=findSegments(source,new int[]{65505},false);
if(segs==null||segs.size()<1){
return null;
}
ArrayList profiles=filterValid
(segs);
if(debug){
System.out.println(CollectionUtil.l("")+profiles.size());
}
// Only segments that pass isValidSegment count: none gives null, and more than one is an error, so
// a profile spread over several segments of this code is rejected.
if(profiles.size()<1){
return null;
}
if(profiles.size()>1){
throw new ConfigException(com.drew.lang.AuX.l(""));
}
else{
ByteBlockDump profile=(ByteBlockDump)profiles.get(0);
byte[]data=profile.data;
// skipBytes receives the segment data with an offset of 6, and its result is returned as the
// profile bytes.
byte[]a=skipBytes
(CollectionUtil.l(""),data,6);
return a;
}
}
		/**
		 * allowMultipleMatch is fixed to false for every caller of this wrapper, while
		 * stopAtOneResult is passed through unchanged.
		 */
		public ArrayList findSegments(NamedStreamSource source,int[]a,boolean stopAtOneResult)
throws ConfigException,IOException
{
boolean allowMultipleMatch=false;
return collectSegments(source,a,stopAtOneResult,allowMultipleMatch);
}
				private boolean containsId(int a,int[]b){
// A null id list applies no filter, so every code matches.
if(b==null){
return true;
}
for(int i=0;i<b.length;i++){
int n=b[i];
if(n==a){
return true;
}
}
return false;
}
			public byte[]readRawBytesFromSource
(NamedStreamSource source,Map t)
throws ConfigException,IOException
{
ArrayList segs=findSegments(source,new int[]{65506},false);
if(segs==null){
}
else{
ArrayList tmp=new ArrayList();
for(int i=0;i<segs.size();i++){
DqtMarker t2=(DqtMarker)segs.get(i);
// Markers without chunkData are dropped before joining, so a null segment list and a list of
// markers that all lack data both lead to null.
if(t2.chunkData!=null){
tmp.add(t2);
}
}
segs=tmp;
}
if(segs==null||segs.size()<1){
return null;
}
byte[]answer=null;
answer=joinChunks
(segs);
if(debug){
System.out.println(com.drew.lang.AuX.l("")+(null==answer?null:(""+answer.length)));
}
if(debug){
System.out.println("");
}
return answer;
}
			private void logEntries
(ArrayList x)
{
ErrorReporter.newLine();
ErrorReporter.printCount(com.drew.lang.AuX.l(""),x.size());
for(int i=0;i<x.size();i++){
DqtMarker a=(DqtMarker)x.get(i);
ErrorReporter.printLine(""+i+""+a.sequenceNumber+CollectionUtil.l("")+a.chunkCount);
}
ErrorReporter.newLine();
}
			private byte[] joinChunks
(ArrayList x)
throws ConfigException,IOException
{
byte[]answer=null;
// The first pass expects sequence numbers starting at 1; any ConfigException from it triggers a
// second pass starting at 0, and that pass's exception reaches the caller.
try{
answer=concatenateChunks
(x,false);
}
catch(ConfigException e){
// retry with chunk numbering starting at zero
answer=concatenateChunks
(x,true);
}
return answer;
}
			private byte[] concatenateChunks
(ArrayList t,boolean startFromZero)
throws ConfigException,IOException
{
// An empty list is an error rather than yielding an empty array.
if(t.size()<1){
throw new ConfigException(CollectionUtil.l(""));
}
// The chunk count declared by the first element must equal the list size: three chunks that each
// declare 3 pass, while two chunks that declare 3 fail.
int expectedChunkCount=((DqtMarker)t.get(0)).chunkCount;
if(t.size()!=expectedChunkCount){
throw new ConfigException(com.drew.lang.AuX.l("")+t.size()+CollectionUtil.l("")+expectedChunkCount+"");
}
// The caller's list is sorted in place, and the loop below then requires the element at index i to
// carry sequence number i+di; with di=1, three chunks must read 1,2,3, and any gap or duplicate
// fails.
Collections.sort(t);
int di=1;
if(startFromZero){
di=0;
}
int totalChunkSize=0;
int i=0;
for(i=0;i<t.size();i++){
DqtMarker m=(DqtMarker)t.get(i);
if(i+di!=m.sequenceNumber){
logEntries
(t);
throw new ConfigException(com.drew.lang.AuX.l("")+i+CollectionUtil.l("")+i+""+com.drew.lang.AuX.l("")+m.sequenceNumber+"");
}
if(expectedChunkCount!=m.chunkCount){
logEntries
(t);
throw new ConfigException(CollectionUtil.l("")+expectedChunkCount+com.drew.lang.AuX.l("")+i+CollectionUtil.l("")+m.chunkCount+"");
}
// Sizes are summed in the first pass so the output buffer is allocated once; the second pass
// copies the chunks back to back in sorted order.
totalChunkSize+=m.chunkData.length;
}
byte[]buffer=new byte[totalChunkSize];
int bufferPos=0;
for(i=0;i<t.size();i++){
DqtMarker m=(DqtMarker)t.get(i);
System.arraycopy(m.chunkData,0,buffer,bufferPos,m.chunkData.length);
bufferPos+=m.chunkData.length;
}
return buffer;
}
			public String getFormatDescription()
{
return CollectionUtil.l("");
}
			public String readTextInfo
(NamedStreamSource source,Map h)
throws ConfigException,IOException
{
// Exactly one text entry is accepted: none gives null and more than one is an error.
List texts=new ArrayList();
MarkerSource b=new TextInfoVisitor(this,texts);
new JpegSegmentReader().readSegments(source,b);
if(texts.size()<1){
return null;
}
if(texts.size()>1){
throw new ConfigException(com.drew.lang.AuX.l(""));
}
return(String)texts.get(0);
}
			public ArrayList collectSegments
(NamedStreamSource source,int[]a,boolean stopAtOneResult,boolean allowMultipleMatch)
throws ConfigException,IOException
{
ArrayList answer=new ArrayList();
MarkerFilter self=this;
// The listener gets this filter, the id array, the shared result list and stopAtOneResult;
// matching segments are appended to answer while readSegments runs.
MarkerSource b=new MarkerListener
(this,a,answer,self,stopAtOneResult);
new JpegSegmentReader().readSegments(source,b);
return answer;
}
			public boolean hasComment
(NamedStreamSource source)
throws ConfigException,IOException
{
final boolean[]a={false};
MarkerSource b=new CommentVisitor(this,a);
new JpegSegmentReader().readSegments(source,b);
return a[0];
}
			public byte[]mergeSegments
(byte[]a,byte[]b)
{
return null;
}
			public MarkerFilter(){
// The byte order is fixed at construction, before any segment is read.
setByteOrder(77);
}
		public EntryList readProperties
(NamedStreamSource file,Map params)
throws ConfigException,IOException
{
// Properties depend on readProfile: without exactly one valid profile segment, null is returned
// before params are touched.
byte[]bytes=readProfile(file);
if(null==bytes){
return null;
}
// A null map is replaced by a new HashMap, and a Boolean.TRUE entry is added only when its key is
// absent, so a map passed in by the caller is modified in place.
if(params==null){
params=new HashMap();
}
if(!params.containsKey("")){
params.put("",Boolean.TRUE);
}
EntryList answer=(EntryList)new ImageRenderer2().readDocumentBytesParams(bytes,params);
return answer;
}
			public String[]getExtensions()
{
return EXTENSIONS;
}
/**
 * Static bridge that lets code outside this class reach the private containsId.
 */
public static boolean matches
(MarkerFilter f,int a,int[]b)
{
return f.containsId(a,b);
}
			public boolean hasXmp
(NamedStreamSource source)
throws ConfigException,IOException
{
final boolean[]a={false};
MarkerSource b=new JpegSegmentHandler(this,a);
new JpegSegmentReader().readSegments(source,b);
return a[0];
}
			public Option[]getSupportedFlavors()
{
return new Option[]{Option.EMPTY};
}
			public Metadata2 readMetadata
(NamedStreamSource source,Map t)
throws ConfigException,IOException
{
// All frame headers are collected (stopAtOneResult false) but only the first is used, whereas the
// density segment is searched with stopAtOneResult true.
ArrayList headers=findSegments(source,new int[]{65472,65473,65474,65475,65477,65478,65479,65481,65482,65483,65485,65486,65487},false);
if(headers==null||headers.size()<1){
throw new ConfigException(com.drew.lang.AuX.l(""));
}
ArrayList densitySegments=findSegments(source,new int[]{65504},true);
FrameMarker headerSegment=(FrameMarker)headers.get(0);
if(headerSegment==null){
throw new ConfigException(CollectionUtil.l(""));
}
int w=headerSegment.flags;
int h=headerSegment.minorVersion;
DensityMarker densitySegment=null;
if(densitySegments!=null&&densitySegments.size()>0){
densitySegment=(DensityMarker)densitySegments.get(0);
}
// A value of -1 marks unknown; conversionFactor stays -1 unless a recognised unit code is found,
// and in that case the resolutions and physical sizes below also stay -1.
double xDpi=-1,yDpi=-1,conversionFactor=-1;
String unitDescription=null;
if(densitySegment!=null){
xDpi=densitySegment.xDensity;
yDpi=densitySegment.yDensity;
int unitCode=densitySegment.densityUnits;
unitDescription=com.drew.lang.AuX.l("")+densitySegment.majorVersion+""+densitySegment.minorVersion;
// Unit 1 gives factor 1 and unit 2 gives 2.54: a density of 72 with unit 2 yields
// round(72*2.54)=183 dpi, and a width of 1000 yields about 5.47.
switch(unitCode){
case 1:conversionFactor=1;
break;case 2:conversionFactor=2.54;
break;default:break;
}
}
else{
// Without a density segment, resolution tags from the parsed properties are used instead; here
// unit codes 2 and 3 map to the factors 1 and 2.54.
CompositeImage ir=(CompositeImage)readDocumentParams(source,t);
if(ir!=null){
TagContext r=ir.findSegment
(X_RESOLUTION);
if(r!=null){
Number num=(Number)r.getValue();
xDpi=num.doubleValue();
}
r=ir.findSegment
(Y_RESOLUTION);
if(r!=null){
Number num=(Number)r.getValue();
yDpi=num.doubleValue();
}
r=ir.findSegment(RESOLUTION_UNIT);
if(r!=null){
Number num=(Number)r.getValue();
int unitCode=num.intValue();
switch(unitCode){
case 2:conversionFactor=1;
break;case 3:conversionFactor=2.54;
break;default:break;
}
}
}
unitDescription=CollectionUtil.l("");
}
int verticalResolutionDpi=-1;
float verticalPhysicalSize=-1;
int horizontalResolutionDpi=-1;
float horizontalPhysicalSize=-1;
if(conversionFactor>0){
horizontalResolutionDpi=(int)Math.round(xDpi*conversionFactor);
horizontalPhysicalSize=(float)(w/(xDpi*conversionFactor));
verticalResolutionDpi=(int)Math.round(yDpi*conversionFactor);
verticalPhysicalSize=(float)(h/(yDpi*conversionFactor));
}
ArrayList content=new ArrayList();
// channelCount is the component count times majorVersion, so 3 components with 8 give 24.
int y=headerSegment.checksum;
int bytesPerPixel=headerSegment.majorVersion;
int channelCount=y*bytesPerPixel;
Option colorSpace=Option.EMPTY;
String colorsUsedDescription=com.drew.lang.AuX.l("");
String filename=CollectionUtil.l("");
int xScale=1;
boolean progressive=false;
// Only header code 65474 marks the image as progressive.
if(headerSegment.code==65474){
progressive=true;
}
boolean isAdobeImage=false;
boolean isPhotoshopImage=false;
// color type code derived from the number of components
int colorType;
// Component counts 1, 3 and 4 map to color types 0, 2 and 3, and any other count gives -2.
if(y==1){
colorType=0;
}
else if(y==3){
colorType=2;
}
else if(y==4){
colorType=3;
}
else{
colorType=-2;
}
String orientation="";
Metadata2 result=new Metadata2
(unitDescription,channelCount,content,colorSpace,colorsUsedDescription,h,filename,xScale,verticalResolutionDpi,verticalPhysicalSize,horizontalResolutionDpi,horizontalPhysicalSize,w,progressive,isAdobeImage,isPhotoshopImage,colorType,orientation);
return result;
}
}
