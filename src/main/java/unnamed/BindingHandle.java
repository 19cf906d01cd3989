/*
 * Keeps one listener registration under a key in the owner's model: construction adds it, unbind
 * removes it and clears the key, and a closing change event asks the owner to release this handle.
 */
package unnamed;

public final class BindingHandle implements ChangeObserver {
   private Object key;
   public final BindingManager owner;

   public void onChange(UpdateEvent event) {
      if (event.isClosing()) {
         this.owner.release(this);
      }

   }

   public void unbind() {
      BindingManager.getModel(this.owner).getListeners().removeListener(this.key, this);
      this.key = null;
   }

   public BindingHandle(BindingManager owner, Object key) {
      this.owner = owner;
      this.key = key;
      BindingManager.getModel(owner).getListeners().addListener(key, this);
   }
}
