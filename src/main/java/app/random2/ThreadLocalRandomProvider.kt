package app.random2

import app.random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A random provider that uses [ThreadLocalRandom] instances to provide randomness
 * values.
 */
class ThreadLocalRandomProvider : RandomProvider() {

    /**
     * Returns the calling thread's generator, so use it only on that thread.
     */
    override fun createRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
