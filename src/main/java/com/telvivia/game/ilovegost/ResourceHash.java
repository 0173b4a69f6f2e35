/*
 * Hash delegate for ClbHash that forwards hashing and deletion of resources to ClbLoader's static
 * helpers; ResourceManager installs it on its image table.
 */
package com.telvivia.game.ilovegost;

import com.telvivia.game.ilovegost.lib.ClbHash;
import com.telvivia.game.ilovegost.lib.ClbHash_Delegate;
import com.telvivia.game.ilovegost.lib.ClbLoader;

public class ResourceHash implements ClbHash_Delegate {
    public ResourceHash() {
    }

    @Override
    public int HASH_FUNC(Object resource) {
        return ClbLoader.ViewResHashFunc(resource);
    }

    @Override
    public void HASH_DELETE(Object resource, ClbHash hash) {
        ClbLoader.ViewResHashDelete(resource, hash);
    }
}
