package unnamed;

import javax.annotation.Nonnull;

/**
 * A processor bound to the ImageFormatIds source and target formats. prepare parses the image
 * directory content of the editor's metadata into a ChunkFileParser, logs its text and caches it
 * on the directory. processEmpty does nothing.
 */
public class LogProcessor extends BaseProcessor
{
	public final ActionRegistry logger;

	public LogProcessor(ActionRegistry paramActionRegistry)
	{
		super(
			ImageFormatIds.SOURCE_FORMAT,
			ImageFormatIds.TARGET_FORMAT);
		this.logger = paramActionRegistry;
	}

	@Override
	public void prepare(@Nonnull ImageEditor paramImageEditor)
		throws Exception
	{
		ImageDataDirectory directory = (ImageDataDirectory)paramImageEditor.getMetadata();
		DetailedPathData pathData = directory.getImageDirectory();
		// Metadata without available path data leaves the directory with no cached parser.
		if (!pathData.isAvailable()) {
			return;
		}

		ChunkFileParser parser = new ChunkFileParser(pathData.getContent());

		ActionRegistry.getRegistry().log(parser.toString());
		directory.setCachedValue(parser);
	}

	public void processEmpty(@Nonnull ImageEditor paramImageEditor)
		throws Exception
	{
	}
}
