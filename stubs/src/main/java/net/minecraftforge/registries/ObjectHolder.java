// Stand-in for Forge net.minecraftforge.registries.ObjectHolder: marks static fields the loader fills from the registries.
package net.minecraftforge.registries;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.FIELD })
public @interface ObjectHolder {
    /** On a field: the registry name "ns:path". On a class (a namespace) the stand-in reads nothing. */
    String value();
}
