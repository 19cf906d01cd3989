package unnamed;

public class ConverterMapper implements Mapper<Source, Settings2> {
	private final Converter converter;

	public Operation<Settings2> passThrough(Operation<Settings2> attrs, Orientable<Source> from, Orientable<Source> to) {
		return attrs;
	}

	public ConvertedValue convertPoint(Point4<Source> value) {
		return new ConvertedValue(converter.convert(((ConvertedValue) value).get()));
	}

	public Link convertLink(Orientable<Source> from) {
		Link edge = (Link) from;
		return new Link(converter.convert(Link.getFirst(edge)),
				converter.convert(Link.getSecond(edge)),
				converter.convert(Link.getThird(edge)),
				Link.getFourth(edge), null);
	}

	public ConverterMapper(final Converter converter) {
		this.converter = converter;
	}
}
