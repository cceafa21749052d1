/*
 * Stand-in for a Google Play services call builder: which method to run.
 */
package calls;

public final class ApiCallBuilder {
    public boolean autoResolve;
    public String[] features;
    public int methodKey;

    public Call build() {
        return new Call(autoResolve, features, methodKey);
    }

    public static final class Call {
        public final boolean autoResolve;
        public final String[] features;
        public final int methodKey;

        public Call(boolean autoResolve, String[] features, int methodKey) {
            this.autoResolve = autoResolve;
            this.features = features;
            this.methodKey = methodKey;
        }
    }
}
