/*
 * Gson-mapped magic face state made of three ints, index, identity and result, which the
 * three-argument constructor sets at once.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class MagicFaceContext {

    @SerializedName("index")
    public int index;

    @SerializedName("identity")
    public int identity;

    @SerializedName("result")
    public int result;

    public MagicFaceContext() {

    }

    public MagicFaceContext(int index, int identity, int result){
        this.index = index;
        this.identity = identity;
        this.result = result;
    }


}
