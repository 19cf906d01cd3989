/*
 * Evaluation context with fixed collaborators built at construction. Its composite resolver first
 * holds a map property resolver and then a context resolver bound to this instance. The class
 * registry and method table are created once, and each getter returns the same instance on every
 * call.
 */
package unnamed;

public class DefaultContext extends EvalSentinel {

  private final CompositeResolver handlerFactory;
  private final Registry classResolver = new SimpleMap();
  private final BaseMethodTable defaultsProvider = new MethodRegistry();

  public DefaultContext() {
    this.handlerFactory = new CompositeResolver();
    this.handlerFactory.add(new MapPropertyResolver());
    // The field initializers have already run at this point, so the context resolver receives a
    // fully set up instance.
    this.handlerFactory.add(new ContextResolver(this, null));
  }

  @Override
  public Registry getClassResolver() {
    return this.classResolver;
  }

  @Override
  public ELResolverBase getHandlerFactory() {
    return this.handlerFactory;
  }

  @Override
  public BaseMethodTable getDefaultsProvider() {
    return this.defaultsProvider;
  }

}
