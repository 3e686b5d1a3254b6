/*
 * An empty public class that declares no fields or methods.
 */
package com.yy.constants;

public class BaseKeyConstants {
}
