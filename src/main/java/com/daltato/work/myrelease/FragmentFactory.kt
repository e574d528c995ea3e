/*
 * Builds a MyReleaseFindWorkerInfoFragment whose arguments Bundle carries the given type string
 * under "KEY_TYPE".
 */
package com.daltato.work.myrelease

import android.os.Bundle

object FragmentFactory : (String) -> MyReleaseFindWorkerInfoFragment{
    override fun invoke(type: String): MyReleaseFindWorkerInfoFragment {
        val fragment = MyReleaseFindWorkerInfoFragment()
        val bundle = Bundle()
        bundle.putString("KEY_TYPE", type)
        fragment.arguments = bundle
        return fragment
    }

}
