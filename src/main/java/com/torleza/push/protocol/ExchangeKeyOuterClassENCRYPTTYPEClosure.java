/*
 * Resolves an encryption-type wire number to its enum constant by delegating to
 * ENCRYPT_TYPE.valueOf.
 */
package com.torleza.push.protocol;

import com.google.protobuf.Internal;

final class ExchangeKeyOuterClassENCRYPTTYPEClosure implements Internal.EnumLiteMap<ExchangeKeyOuterClass.ENCRYPT_TYPE> {
    @Override
    public ExchangeKeyOuterClass.ENCRYPT_TYPE findValueByNumber(int number) {
        return ExchangeKeyOuterClass.ENCRYPT_TYPE.valueOf(number);
    }
}
