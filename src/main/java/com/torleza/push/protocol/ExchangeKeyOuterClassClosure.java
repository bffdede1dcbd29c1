/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.torleza.push.protocol;

class ExchangeKeyOuterClassClosure {
}
