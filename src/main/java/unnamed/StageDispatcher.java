/*
 * Picks a selector by a numeric id taken from the first argument and forwards the remaining
 * arguments to it. The id is evaluated at the given position and size, converted to int and
 * mapped. Evaluation errors come back as error values instead of propagating.
 */
package unnamed;

public class StageDispatcher implements CoordinateSelector
{
    private static CoordinateSelector resolveCodec(int codecId) throws EvalException2
    {
        // Ids 2 and 3 create a new instance on each call, while the other supported ids return
        // shared instances from Codecs; ids 8, 10 and 11 throw UnknownFunctionException.
        switch (codecId) {
            case 0x0001:
                return Codecs.FIRST;
            case 0x0002:
                return new RawCodec();
            case 0x0003:
                return new DeltaCodec();
            case 0x0004:
                return Codecs.FOURTH;
            case 0x0005:
                return Codecs.FIFTH;
            case 0x0006:
                return Codecs.SIXTH;
            case 0x0007:
                return Codecs.SEVENTH;
            case 0x0008:
                throw new UnknownFunctionException(CodecNotYetSupported.decode(""));
            case 0x0009:
                return Codecs.NINTH;
            case 0x000a:
                throw new UnknownFunctionException(CodecUnsupportedRange.decode(""));
            case 0x000b:
                throw new UnknownFunctionException(CodecNotYetSupported.decode(""));
            default: // ids 101 to 111 are unsupported
                if (codecId > 0x0064 && codecId < 0x0070) {
                    throw new UnknownFunctionException(CodecUnsupportedRange.decode(""));
                }
                throw EvalException2.invalidValue();
        }
    }

    public Pixel select(Pixel[] source, int position, int procsize)
    {
        int len = source.length - 1;
        // The id and at least one more argument are needed; a lone id yields ErrorValue.INVALID.
        if (len < 1) return ErrorValue.INVALID;

        CoordinateSelector i;
        try {
            Pixel codecId = Arithmetic.resolve(source[0], position, procsize);
            int parameterType = Arithmetic.toInt(codecId);
            i = resolveCodec(parameterType);
        }
        catch (EvalException2 ex)
        {
            // An EvalException2 raised while evaluating or mapping the id is turned into its error
            // value.
            return ex.getErrorType();
        }

        // Drops the id: for arguments [3, a, b], the selector for id 3 receives [a, b].
        Pixel[] arr2 = new Pixel[len];
        System.arraycopy(source, 1, arr2, 0, len);
        Pixel px = i.select(arr2, position, procsize);

        return px;
    }
}
