/*
 * Key pairing a name with a class; two keys are equal only when the names are equal and the
 * classes are the same Class object.
 */
package ad.render;

public final class TypeKey {
    public Class<?> type;
    public String name;

    public TypeKey(String name, Class<?> type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TypeKey) {
            TypeKey key = (TypeKey) obj;
            if (this.name.equals(key.name) && this.type == key.type) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal keys give the same hash because both parts come from equal values; a null name or
        // type throws here.
        return this.name.hashCode() + this.type.getName().hashCode();
    }
}
