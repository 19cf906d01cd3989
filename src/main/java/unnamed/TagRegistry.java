/*
 * Builds lookup tables over a fixed set of handler instances, all subclasses of TagRegistry.
 * createHandlers makes fresh instances on every call. getNameMap and getIdMap each rebuild their
 * table from scratch, keyed by handler name or by numeric id. The sort index and lookup table
 * defined here serve as base values that each handler class can override.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Hashtable;

public class TagRegistry
	implements CellColor
{
	/**
	 * Every call builds 47 new instances, so maps from separate calls hold different handler
	 * objects.
	 */
	private static TagRegistry[] createHandlers()
	{
		TagRegistry[] handlers = { new BaseTag(), new DefaultSegmentType(), new MarkerTag(), new TagConstants(), new SampleTypeInfo(), new FixedValueRecord(), new NullTag(), new ConstantsInfo(), new OrangeStyle(), new ShortCodeTable(), new GreenPreset(), new BlankTag(), new RawTag(), new FlagTag(), new FixedDefaults(), new RedColorEntry(), new LinkTag(), new PaletteTheme(), new GroupTag(), new LabelTag(), new ShortTableDefaults(), new ShortProfile(), new DefaultSettings(), new NoteTag(), new Palette2(), new TagDefinition(), new IndexTag(), new RangeTag(), new ColorDescriptor(), new ColorDefaults(), new ColorTable(), new DefaultCodecInfo(), new LevelTag(), new ValueTypeInfo(), new StateTag(), new ScaleTag(), new ShadePalette(), new LavenderPreset(), new StyleTag(), new BlueTheme(), new ShapeTag(), new TextTag(), new DarkMagentaColor(), new ValueTag(), new WebPalette(), new CountTag(), new LimitTag() };
		return handlers;
	}
	
	/**
	 * Returns the static BaseTag.LOOKUP array itself, so changing an element affects every caller.
	 */
	public short[] getLookupTable()
	{
		short[] table = BaseTag.LOOKUP;
		return table;
	}
	
	/**
	 * getDeclaredField searches only the handler's own class, not its superclasses, so a field
	 * declared in a superclass yields null. The field's value must be a Short, and access failures
	 * are rethrown as unchecked exceptions.
	 */
	private static Integer readIdFromField(TagRegistry instance)
	{
		Field field;
		try
		{
			field = instance.getClass().getDeclaredField(FieldText.decode((Object)""));
		}
		catch (NoSuchFieldException e)
		{
			return null;
		}
		Short value;
		try
		{
			value = (Short)field.get(instance);
		}
		catch (IllegalArgumentException e)
		{
			throw new RuntimeException(e);
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
		return value.intValue();
	}
	
	/**
	 * Used as the key in buildIdMap's first pass. Every handler that does not override this
	 * reports 8, and any two equal values make that pass throw.
	 */
	public short getSortIndex()
	{
		short index = 8;
		return index;
	}
	
	private static Hashtable buildNameMap()
	{
		TagRegistry[] handlers = createHandlers();
		// The capacity is one and a half times the handler count, which is 70 for 47 handlers.
		// This keeps the table below Hashtable's default load factor of 0.75.
		Hashtable nameMap = new Hashtable(handlers.length * 3 / 2);
		int i = 0;
		while (i < handlers.length)
		{
			TagRegistry handler = handlers[i];
			String s = handler.getName();
			// A duplicate name aborts the whole build with a RuntimeException naming both classes.
			if (nameMap.containsKey(s))
			{
				TagRegistry existing = (TagRegistry)nameMap.get(s);
				throw new RuntimeException(com.drew.lang.prn.l("") + s + FieldText.decode((Object)"") + handler.getClass().getName() + com.drew.lang.prn.l("") + FieldText.decode((Object)"") + existing.getClass().getName() + com.drew.lang.prn.l(""));
			}
			nameMap.put(s, handler);
			i++;
		}
		return nameMap;
	}
	
	private static Hashtable buildIdMap()
	{
		TagRegistry[] handlers = createHandlers();
		Hashtable idMap = new Hashtable(handlers.length * 3 / 2);
		int i = 0;
		while (i < handlers.length)
		{
			TagRegistry handler = handlers[i];
			Integer id = Integer.valueOf(handler.getSortIndex());
			// The first pass requires unique sort indexes; any collision throws.
			if (idMap.containsKey(id))
			{
				TagRegistry existing = (TagRegistry)idMap.get(id);
				throw new RuntimeException(FieldText.decode((Object)"") + id + com.drew.lang.prn.l("") + existing.getClass().getName() + FieldText.decode((Object)"") + handler.getClass().getName() + com.drew.lang.prn.l(""));
			}
			idMap.put(id, handler);
			i++;
		}
		// This pass runs after the uniqueness check and skips handlers without the field, so field
		// ids are not checked against each other.
		int j = 0;
		while (j < handlers.length)
		{
			TagRegistry handler = handlers[j];
			Integer id = readIdFromField(handler);
			if (id != null)
			{
				// an id read from a field replaces any earlier entry
				if (idMap.containsKey(id)) {}
				idMap.put(id, handler);
			}
			j++;
		}
		return idMap;
	}
	
	/**
	 * Rebuilds the map on every call; no result is cached.
	 */
	public static final Hashtable getIdMap()
	{
		Hashtable idMap = buildIdMap();
		return idMap;
	}
	
	public String getName()
	{
		String s = "";
		return s;
	}
	
	public static final Hashtable getNameMap()
	{
		Hashtable nameMap = buildNameMap();
		return nameMap;
	}
}
