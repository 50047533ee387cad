// Stand-in for Google Mobile Ads' ad request: an ad service is not rebuilt here.
package unnamed;

/**
 * One request for an ad. The stand-in loads without a network, so it carries nothing.
 */
public class AdRequest {

    public static class Builder {

        /**
         * Takes a device or keyword string that only a real ad server would read.
         */
        public Builder b(String value) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
