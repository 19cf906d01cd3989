package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Writes and reads JSON tree values.
 */
public class ValueAdapter extends ipa<lPa> {

  @Override
  public void l(EPa out, lPa value) throws IOException {
    if (value == null || value.l_18()) {
      out.F();
    } else if (value.I()) {
      epa primitive = value.l_16();
      if (primitive.J()) {
        out.l(primitive.l_15());
      } else if (primitive.H()) {
        out.l(primitive.F());
      } else {
        out.l_3(primitive.l_14());
      }
    } else if (value.G()) {
      out.I_3();
      for (lPa e : value.l_5()) {
        l(out, e);
      }
      out.K();
    } else if (value.K()) {
      out.l_5();
      for (Map.Entry<String, lPa> e : value.l_4().l_20()) {
        out.I(e.getKey());
        l(out, e.getValue());
      }
      out.G();
    } else {
      throw new IllegalArgumentException(Wrapper.decode("") + value.getClass());
    }
  }

  /**
   * Reads one JSON value (array, object, string, number, boolean or null)
   * and converts it to a tree value.
   *
   * @param in reader, not null
   * @return tree equivalent of the JSON value
   * @throws IOException if reading fails
   */
  @Override
  public lPa l(Lna in) throws IOException {
    lPa obj;
    switch (in.l()) {

      case M:
        String str = in.F_4();
        obj = new epa(new StringValue2(str));
        break;

      case D:
        boolean bool = in.l_12();
        obj = new epa(Boolean.valueOf(bool));
        break;

      case d:
        String number = in.F_4();
        obj = new epa(number);
        break;

      case L:
        in.j();
        obj = hoa.b;
        break;

      case f:
        apa array = new apa();
        in.H();
        while (in.I_3()) {
          array.l(l(in));
        }
        in.F_5();
        obj = array;
        break;

      case h:
        jOa object = new jOa();
        in.K_4();
        while (in.I_3()) {
          object.l(in.l_10(), l(in));
        }
        in.l_13();
        obj = object;
        break;

      default:
        throw new IllegalArgumentException();

    }
    return obj;
  }

}
