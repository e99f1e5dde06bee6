package unnamed;

public abstract class CharArrayPools {
    // Without pooling every buffer is freshly allocated; otherwise up to 4096 buffers are kept.
    public static final InstancePool pool = PoolSettings.isPoolingDisabled() ? new UnpooledInstancePool() {
        @Override
        public char[] borrow() {
            return new char[2048];
        }
    } : new BoundedInstancePool(4096) {
        @Override
        public char[] produceInstance() {
            return new char[2048];
        }
    };

    public static final InstancePool getPool() {
        return pool;
    }
}
