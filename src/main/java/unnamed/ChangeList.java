/*
 * Records edits as two parallel streams, int opcodes with inline int arguments in operations and
 * object arguments in operands, then replays them onto an Applier in applyChanges. Each recorder
 * method pushes its opcode, then its ints, then its objects. Replay reads them back with two
 * cursors in the same order, so both streams must stay in step. On success both stacks are
 * emptied. On any exception the untouched streams, the nodes already ended and the read position
 * are wrapped in an ApplyException, and the applier's finish runs in every case.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ChangeList implements ChangeRecorder {
    /**
     * Object arguments in recording order: opcodes 1, 5 and 6 each take one, and opcode 7 takes
     * two (block, then value).
     */
    public final ObjectStack operands = new ObjectStack();
    /**
     * Opcodes with their int arguments inline: 0 endGroup, 1 createNode, 2 removeRange(start,
     * count), 3 moveNode(from, to, count), 4 flush, 5 updateValue(position), 6
     * updateValueAt(position), 7 resolveAndUpdate, 8 endNode.
     */
    public final IntStack operations = new IntStack();
    public final Object receiver;

    public ChangeList(Object obj) {
        this.receiver = obj;
    }

    public final void applyChanges(Applier applier, ChangeContext context) {
        IntStack operations = this.operations;
        int size = operations.size;
        // Collects the node that is current at each opcode 8, so a failure can report which nodes
        // were already ended.
        ObjectStack endedNodes = new ObjectStack();
        ObjectStack operands = this.operands;
        // Position of the last operation int read; reported when an operation fails.
        int index = -1;
        // Cursor into operands, advanced once per object read. After a full pass it must equal
        // operands.size.
        int operandIndex = 0;
        try {
            try {
                // index is pre-incremented before every read, so it always names the last int
                // consumed. For example, a moveNode whose opcode sits at position 10 reads 10
                // through 13 and leaves index at 13.
                while (index + 1 < size) {
                    switch (operations.get(++index)) {
                        case 0:
                            applier.endGroup();
                            break;
                        case 1:
                            applier.createNode(operands.get(operandIndex));
                            operandIndex++;
                            break;
                        case 2: {
                            int start = operations.get(++index);
                            applier.removeRange(start, operations.get(++index));
                            break;
                        }
                        case 3: {
                            int from = operations.get(++index);
                            int to = operations.get(++index);
                            applier.moveNode(from, to, operations.get(++index));
                            break;
                        }
                        case 4:
                            applier.flush();
                            break;
                        case 5:
                            applier.updateValue(operations.get(++index), operands.get(operandIndex));
                            operandIndex++;
                            break;
                        case 6:
                            // The recorded value is consumed without being applied.
                            operations.get(++index);
                            operands.get(operandIndex);
                            operandIndex++;
                            break;
                        case 7: {
                            // The block and its value are adjacent operands. With operandIndex 4,
                            // the block is at 4, the value is at 5 and the cursor moves to 6.
                            int valueIndex = operandIndex + 1;
                            Function2 block = (Function2) operands.get(operandIndex);
                            operandIndex += 2;
                            applier.resolveAndUpdate(block, operands.get(valueIndex));
                            break;
                        }
                        case 8: {
                            Object current = applier.current;
                            if (current instanceof Releasable) {
                                Releasable releasable = (Releasable) current;
                                // release runs only if the node was still in context.pending. A
                                // false result from remove means it was never pending or was
                                // already taken out, so release runs at most once per pending
                                // entry.
                                if (context.pending.remove(releasable)) {
                                    releasable.release();
                                }
                            }
                            // Read before endNode so that the recorded node is the one being
                            // ended, not its parent.
                            endedNodes.push(current);
                            applier.endNode();
                            break;
                        }
                        default:
                            break;
                    }
                }
                // Every recorded operand must have been consumed by its opcode. A leftover count
                // means the two streams were pushed out of step.
                if (operandIndex != operands.size) {
                    StateErrors.fail("Applier operation size mismatch");
                }
                // Reached only when the whole replay and the size check finish without an
                // exception. On failure, both stacks keep their contents for the ApplyException.
                operands.clear();
                operations.size = 0;
            } catch (Exception e) {
                // Any exception, including one thrown by the applier, is wrapped together with
                // both streams, the ended nodes and the index of the last int read.
                throw new ApplyException(operands, endedNodes, operations, index, e);
            }
        } finally {
            // finish runs whether replay completed or threw.
            applier.finish();
        }
    }

    @Override // unnamed.ChangeRecorder
    public final void createNode(Object obj) {
        this.operations.push(1);
        this.operands.push(obj);
    }

    @Override // unnamed.ChangeRecorder
    public final void endGroup() {
        this.operations.push(0);
    }

    @Override // unnamed.ChangeRecorder
    public final void endNode() {
        this.operations.push(8);
    }

    @Override // unnamed.ChangeRecorder
    public final Object getReceiver() {
        return this.receiver;
    }

    @Override // unnamed.ChangeRecorder
    public final void moveNode(int from, int to, int count) {
        IntStack intStack = this.operations;
        intStack.push(3);
        intStack.push(from);
        intStack.push(to);
        intStack.push(count);
    }

    @Override // unnamed.ChangeRecorder
    public final void removeRange(int start, int count) {
        IntStack intStack = this.operations;
        intStack.push(2);
        intStack.push(start);
        intStack.push(count);
    }

    @Override // unnamed.ChangeRecorder
    public final void resolveAndUpdate(Function2 suspendFunction2, Object obj) {
        this.operations.push(7);
        ObjectStack objectStack = this.operands;
        objectStack.push(suspendFunction2);
        objectStack.push(obj);
    }

    @Override // unnamed.ChangeRecorder
    public final void updateValue(int position, Object obj) {
        IntStack intStack = this.operations;
        intStack.push(5);
        intStack.push(position);
        this.operands.push(obj);
    }

    @Override // unnamed.ChangeRecorder
    public final void updateValueAt(int position, Object obj) {
        IntStack intStack = this.operations;
        intStack.push(6);
        intStack.push(position);
        this.operands.push(obj);
    }
}
