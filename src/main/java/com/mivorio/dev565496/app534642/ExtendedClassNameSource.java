package com.mivorio.dev565496.app534642;

/**
 * A {@link ClassNameSource} sub-interface that adds no methods of its own.
 */
public interface ExtendedClassNameSource extends ClassNameSource {

}
