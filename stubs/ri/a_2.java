// Stand-in for the InMobi SDK's ad meta info: a type the publisher callbacks take and never read.
package ri;

public class a_2 {
}
