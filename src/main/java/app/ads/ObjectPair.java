/*
 * Holds two PairItem values and gives the pair value semantics. Equality and hashing use both
 * parts in order, and the text form prints a single item when both parts are equal.
 */
package app.ads;

public final class ObjectPair {
   public final PairItem first;
   public final PairItem second;

   public ObjectPair(PairItem first, PairItem second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      // Equal only to an object of exactly this class whose parts equal these, in the same order.
      // Both parts are dereferenced here, in hashCode and in toString, so they must be non-null.
      if(this != other) {
         if(other != null) {
            Class otherClass = other.getClass();
            if(ObjectPair.class == otherClass) {
               ObjectPair pair = (ObjectPair)other;
               if(this.first.equals(pair.first) && this.second.equals(pair.second)) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Order matters: part hashes 2 and 5 give 2 * 31 + 5 = 67, and swapped they give 5 * 31 + 2
      // = 157.
      return this.first.hashCode() * 31 + this.second.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(this.first.toString());
      String rest;
      // Equal parts print once, as [a], and different parts print as [a, b].
      if(this.first.equals(this.second)) {
         rest = "";
      } else {
         rest = ", ".concat(this.second.toString());
      }

      builder .append(rest);
      builder .append("]");
      return builder .toString();
   }
}
