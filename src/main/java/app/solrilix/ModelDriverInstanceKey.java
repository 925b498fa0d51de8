/*
 * Holds a value key that pairs a required persistent key string with options of any type.
 * Equality, hashing and the string form all cover both fields.
 */
package app.solrilix;

import java.util.Arrays;
import java.util.Objects;

public final class ModelDriverInstanceKey<T> {

  public final String firebasePersistentKey;
  public final T options;

  public ModelDriverInstanceKey(
      String firebasePersistentKey,
      T options) {
    // A null key fails fast with NullPointerException; options may be null, and equals and
    // hashCode handle that through Objects.equals and Arrays.hashCode.
    this.firebasePersistentKey = Objects.requireNonNull(firebasePersistentKey, "Null firebasePersistentKey");
    this.options = options;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof ModelDriverInstanceKey<?>) {
      ModelDriverInstanceKey<?> that = (ModelDriverInstanceKey<?>) other;
      return this.firebasePersistentKey.equals(that.firebasePersistentKey)
          && Objects.equals(this.options, that.options);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes both fields as one array, so two keys that are equal under equals also produce the
    // same hash.
    return Arrays.hashCode(new Object[]{firebasePersistentKey, options});
  }

  @Override
  public String toString() {
    return "MlModelDriverInstanceKey{"
        + "firebasePersistentKey=" + firebasePersistentKey
        + ", options=" + options + "}";
  }

}
