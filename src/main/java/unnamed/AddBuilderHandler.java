/*
 * Adds a builder to the project selected in the workbench, unless the project's build spec already
 * names it. execute gets the project from getProjectFromEvent and checks hasBuilder. It then
 * copies the build spec into a list, inserts a new command and writes the whole description back
 * with setDescription. If reading the description throws a CoreException, hasBuilder answers
 * false; in execute the exception is printed and the project is left unchanged.
 */
package unnamed;

import com.allatori.IIiiIIIiiI;
import com.allatori.iIiiiiiiIi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddBuilderHandler extends AbstractHandler implements IHandler {

	/**
	 * Compares each build command's builder name with one decoded name and returns true on the
	 * first match; an empty build spec returns false.
	 */
	public static final boolean hasBuilder(IProject project) {
		try {
			ICommand[] commands = project.getDescription().getBuildSpec();
			for (ICommand command : commands) {
				if (IIiiIIIiiI.IIiIIIIIIi(solvazo.LoessSmoother.decodeString("")).equals(command.getBuilderName()))
					return true;
			}
		} catch (CoreException e) {
			// treated as not installed
		}
		return false;
	}

	/**
	 * Only the first element of a structured selection is adapted to IProject, so any other kind
	 * of selection, or an element with no IProject adapter, gives null.
	 */
	public static IProject getProjectFromEvent(ExecutionEvent event) {
		IProject project = null;
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		if (sel instanceof IStructuredSelection) {
			IStructuredSelection ss = (IStructuredSelection) sel;
			Object element = ss.getFirstElement();
			project = (IProject) Platform.getAdapterManager().getAdapter(element, IProject.class);
		}
		return project;
	}

	@Override
	public Object execute(ExecutionEvent event) {
		IProject project = getProjectFromEvent(event);
		if (project != null) {
			try {
				if (!AddBuilderHandler.hasBuilder(project)) {
					IProjectDescription description = project.getDescription();
					ICommand command = description.newCommand();
					command.setBuilderName(IIiiIIIiiI.IIiIIIIIIi(BoxedValue.unscramble("")));
					List<ICommand> commands = new ArrayList<ICommand>();
					commands.addAll(Arrays.asList(description.getBuildSpec()));
					// idx counts entries up to and including the matching builder, so the new
					// command goes right after it; for example, a match at position 0 gives idx 1.
					// With no match the loop runs to the end and the command is appended.
					int idx = 0;
					for (ICommand c : commands) {
						idx++;
						if (iIiiiiiiIi.IIiIIIIIIi(solvazo.LoessSmoother.decodeString("")).equals(c.getBuilderName()))
							break;
					}
					commands.add(idx, command);
					// The new array only changes the description object; setDescription on the
					// next line is what applies it to the project.
					description.setBuildSpec(commands.toArray(new ICommand[commands.size()]));
					project.setDescription(description, null);
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
