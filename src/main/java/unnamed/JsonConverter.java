/*
 * Acts as both the serialization and the deserialization context. Every call goes straight to the
 * mapper of the wrapped TreeBridgeAdapter, so nested values are converted by the same mapper as
 * the outer conversion.
 */
package unnamed;

import java.lang.reflect.Type;

public final class JsonConverter implements SerializationContext, DeserializationContext {
   public final TreeBridgeAdapter context;

   private JsonConverter(TreeBridgeAdapter context) {
      this.context = context;
   }

   @Override
   public JsonElement serialize(Object value) {
      return this.context.mapper.toTree(value);
   }

   @Override
   public <R> R deserialize(JsonElement element, Type type) throws ParseFailure {
      return this.context.mapper.fromTree(element, type);
   }

   @Override
   public JsonElement serializeWithType(Object value, Type type) {
      return this.context.mapper.toTypedTree(value, type);
   }

   public JsonConverter(TreeBridgeAdapter context, EmptyHolder holder) {
      this(context);
   }
}
