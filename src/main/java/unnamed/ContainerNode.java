package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerNode extends TreeNode
{
  public final long timestamp;

  public final ArrayList leaves;
  public final ArrayList containers;

  public ContainerNode(int id, long timestamp)
  {
    super((byte) 0, id);
    this.timestamp = timestamp;
    this.leaves = new ArrayList();
    this.containers = new ArrayList();
  }

  public final ContainerNode findContainer(int targetId) {
    ArrayList list = this.containers;
    int size = list.size();
    for (int i = 0; i < size; i++) {
      Object obj2 = list.get(i);
      ContainerNode nodeInGraph = (ContainerNode)obj2;
      if (nodeInGraph.id == targetId) {
        return nodeInGraph;
      }
    }
    return null;
  }

  public final ByteTaggedValue findLeaf(int targetId) {
    ArrayList numbers = this.leaves;
    int size = numbers.size();

    for (int i = 0; i < size; i++) {
      Object obj2 = numbers.get(i);
      ByteTaggedValue number = (ByteTaggedValue)obj2;
      if (number.id == targetId) {
        return number;
      }
    }
    return null;
  }

  @Override
  public final String toString() {
    return TreeNode.formatId(this.id) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
  }
}
