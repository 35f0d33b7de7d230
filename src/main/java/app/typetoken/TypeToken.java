/*
 * Holds a generic type as a runtime value. The no-argument constructor reads the type argument
 * from an anonymous subclass's generic superclass, and the other constructor takes a Type
 * directly. Both canonicalize the type with Gson's $Gson$Types, derive its raw class and cache its
 * hash.
 */
package app.typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
  public final Class<? super T> rawType;
  public final Type type;
  public final int hash;

  public TypeToken() {

    Type superclass = getClass().getGenericSuperclass();
    if (superclass instanceof Class) {
      // new TypeToken<List<String>>(){} works, but a plain new TypeToken() has Object as its
      // superclass, which is a Class, and so throws.
      throw new RuntimeException("Missing type parameter.");
    }
    ParameterizedType parameterizedType = (ParameterizedType) superclass;
    this.type = $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
    this.hash = type.hashCode();
  }

  public TypeToken(Type type) {
    if (type == null) throw new NullPointerException();
    this.type = $Gson$Types.canonicalize(type);
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    this.hash = this.type.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    // Equality compares canonical types, which keeps it consistent with the hash cached from the
    // same type.
    return o instanceof TypeToken
        && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final String toString() {
    return $Gson$Types.typeToString(type);
  }

}
