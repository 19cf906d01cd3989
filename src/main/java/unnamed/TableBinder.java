package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Table Binding handles the delegate of the binding instance
 *
 * @param <E> the element type
 * @param <SS> the source type
 * @param <TS> the target type
 */
public final class TableBinder<E, SS, TS>
extends Binding<SS, List<E>, TS, List>
{
	private JTable table;	
	
	private TableListener listener = new TableListener( this, null);

	private Accessor<TS, ? extends JTable> tableFactory;

	private boolean enabled = true;

	private List<NodeBuilder> rows = new ArrayList<NodeBuilder>();

	private ListProperty<TS> model;

	private TableBindingModel handle;

	public static JTable tableOf(TableBinder binding)
	{
		return binding.table;
	}

	/**
	 * Construct a table binding. 
	 * 
	 * @param strategy
	 * @param source
	 * @param sourceAccessor
	 * @param target
	 * @param tableFactory
	 * @param defaultName
	 */
	public TableBinder(Context3 strategy, SS source,
	                   Accessor<SS, List<E>> sourceAccessor, 
	                   TS target,
	                   Accessor<TS, ? extends JTable> tableFactory,
	                   String defaultName)
	{
		super(strategy == Context3.UNSUPPORTED ? Context3.FALLBACK : strategy, source, sourceAccessor, target, new ListProperty<TS>(), defaultName);

		if (tableFactory == null) throw new IllegalArgumentException( FieldLuDecomposition.xorReverseString("")); 
		
		this.tableFactory = tableFactory;
		this.model = (ListProperty<TS>) getTargetProperty();
	}

	public static void clearTableOf(TableBinder binding)
	{
		binding.clearTable();
	}

	public static boolean isValidValue(TableBinder binding, Object value)
	{
		return binding.isValid(value);
	}

	public static TableBindingModel setHandle(TableBinder binding, TableBindingModel handle)
	{
		binding.handle = handle;
		return handle;
	}

	private void clearTable()
	{
		if (table == null) return ;
		
		// this will reset the model to an empty table model
		table.setModel(new DefaultTableModel());
		
		table = null;
		this.handle.update(null, true);
		this.handle = null;
		return ;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	@Override
	public void bind()
	{
		this.model.setActive( isRenderable() );
		
		this.tableFactory.addListener(getTarget(), listener);
		this.model.addListener(null, listener);

		super.bind();
	}

	public boolean removeRow(NodeBuilder node) {
		checkState();

		boolean success = this.rows.remove(node);
		if (success) {
			// shift all after
			shiftRows(node.getPriority(), false);
		}

		return success;
	}
	
	public List<NodeBuilder> getRows() {
		return Collections.unmodifiableList( rows );
	}

	private void shiftRows(final int pivot, final boolean increment)
	{
		final int size = this.rows.size();
		for(int i = pivot;i < size;i++)
		{
			final NodeBuilder next = this.rows.get(i);
			NodeBuilder.applyIndex(next, next.getPriority() + (increment ? 1 : -1));
		}
	}
	
	public NodeBuilder getRow(int index) { return this.rows.get(index); }

	public boolean isEnabled()
	{
		return this.enabled;
	}
	
	public NodeBuilder removeRowAt(final int index) {
		checkState();
		
		final NodeBuilder model = this.rows.remove(index);
		if (model != null) {
			shiftRows(index, false);
		}
		
		return model;
	}

	public static JTable setTable(TableBinder binding, JTable table)
	{
		binding.table = table;
		return table;
	}
		
	private boolean isValid(Object value) { return value != null && value != UpdateEvent.NO_VALUE; }
	
	@SuppressWarnings("unchecked")
	@Override
	public void unbind()
	{
		this.model.removeListener(null, this.listener);
		
		this.tableFactory.removeListener(getTarget(), this.listener);
		this.model.setActive(false);
		
		clearTable();
		super.unbind();
	}

	public static void ensureInit(TableBinder binding)
	{
		binding.checkState();
	}

	public static ListProperty modelOf(TableBinder binding)
	{
		return binding.model;
	}

	/**
	 * Add a new column to the table model with the default descriptor.
	 * 
	 * @param accessor the column accessor
	 * @return the new column descriptor
	 */
	public NodeBuilder addRow(Accessor<E, ?> accessor)
	{
		return addRow(accessor, null);
	}
	

	/**
	 * Add a new column to the table model.
	 * 
	 * @param accessor the column accessor
	 * @param descriptor the column descriptor
	 * @return the new column descriptor
	 */
	public NodeBuilder addRow(Accessor<E, ?> accessor, String descriptor)
	{
		checkState();
		
		if (accessor == null) throw new IllegalArgumentException( SineTable.decodeString( "") ); 
		
		if (descriptor == null)
		{
			final String defaultKey = getName();
			if (defaultKey != null)
			{
				descriptor = defaultKey + FieldLuDecomposition.xorReverseString( "");
			}
		}

		final NodeBuilder column = new NodeBuilder(this, this.rows.size(), accessor, descriptor, null);
		this.rows.add(column);
		
		return column;
	}


	/**
	 * Insert a new column at the specified index.
	 * 
	 * @param idx the column index
	 * @param accessor the row accessor
	 * @return the new row descriptor
	 */
	public NodeBuilder insertRow(final int idx, 
			final Accessor<E, ?> accessor)
	{
		return insertRowWithName(idx, accessor, null);
	}


	@SuppressWarnings("unchecked")
	public NodeBuilder insertRowWithName(final int idx,
			final Accessor<E, ?> accessor, String descriptor)
	{

		checkState();
		
		if (accessor == null) throw new IllegalArgumentException( SineTable.decodeString( "") ); 

		if (descriptor == null)
		{
			final String defaultKey = getName();
			if (defaultKey != null)
			{
				descriptor = defaultKey + FieldLuDecomposition.xorReverseString( "");
			}
		}

		final NodeBuilder column = new NodeBuilder(this, idx, accessor, descriptor, null);

		this.rows.add(idx, column);
		shiftRows(idx + 1, true);
		
		return column;
	}
	
	
	private boolean isRenderable()
	{
		// render the binding if the table is readable and set
		return this.tableFactory.isReadable(getTarget()) && this.tableFactory.getValue(getTarget()) != null; 
	}

	public static Accessor tableFactoryOf(TableBinder binding)
	{
		return binding.tableFactory;
	}

	public static TableBindingModel handleOf(TableBinder binding)
	{
		return binding.handle;
	}

	public static void checkStateOf(TableBinder binding)
	{
		binding.checkState();
	}
}
