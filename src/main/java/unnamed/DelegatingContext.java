/*
 * Wrapper whose accessors read the inherited container: its primary part, its secondary part and
 * its target field. createAdapter wraps this context in a new Adapter.
 */
package unnamed;

public abstract class DelegatingContext extends Wrapper {
  public ClassModel getPolicy() {
    return container.getPrimary();
  }

  public ImageDirectory getSource() {
    return container.getSecondary();
  }

  @Override
  public Wrapper createAdapter() {
    return new Adapter(this);
  }

  public DelegatingContext(final AbstractContainer container) {
    super(container);
  }

  public ArchiveConverter getLimit() {
    return container.target;
  }
}
