package unnamed;

/**
 * One step over a shared {@link CipherState}, given the block's input and output bytes.
 */
interface BlockTransform {
    void process(byte[] input, byte[] output);
}
