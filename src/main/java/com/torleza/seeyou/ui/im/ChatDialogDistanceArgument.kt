/*
 * Supplier returning the double stored under ChatDialog.distanceKey in the owner's arguments; a
 * missing key yields 0.0.
 */
package com.torleza.seeyou.ui.im

internal class ChatDialogDistanceArgument(private val owner: ChatDialog): Function0<Double> {
    override fun invoke(): Double {
        return owner.arguments.getDouble(ChatDialog.distanceKey)
    }
}
