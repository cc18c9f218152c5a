/*
 * Combines message factories into one: supports asks the consulted factories in array order, and
 * factoryFor delegates to the first that accepts the type, so an earlier factory wins when several
 * accept it.
 */
package app.measurement;

public final class FactoryChain implements MessageInfoFactory {
   public final MessageInfoFactory[] factories;

   public FactoryChain(MessageInfoFactory... factories) {
      this.factories = factories;
   }

   // Only the first two factories are consulted.
   @Override
   public final MessageInfo factoryFor(Class<?> type) {
      MessageInfoFactory[] factories = this.factories;

      // Fixed indices 0 and 1 require the array to hold at least two factories, or this throws
      // ArrayIndexOutOfBoundsException.
      for (int i = 0; i < 2; i++) {
         MessageInfoFactory factory = factories[i];
         if (factory.supports(type)) {
            return factory.factoryFor(type);
         }
      }

      // Reached only when neither factory accepts the type; the message carries the fully
      // qualified class name.
      String name = type.getName();
      throw new UnsupportedOperationException("No factory is available for message type: " + name);
   }

   @Override
   public final boolean supports(Class<?> type) {
      MessageInfoFactory[] factories = this.factories;

      for (int i = 0; i < 2; i++) {
         if (factories[i].supports(type)) {
            return true;
         }
      }

      return false;
   }
}
